// Stand-in for the vendor's face liveness SDK: the liveness actions asked of the user.
package cn.valnetia.liveness;

public enum LivenessTypeEnum {
    Eye
}
