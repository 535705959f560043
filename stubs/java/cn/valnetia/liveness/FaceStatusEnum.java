// Stand-in for the vendor's face liveness SDK: the status of a liveness answer.
package cn.valnetia.liveness;

public enum FaceStatusEnum {
    OK,
    LicenseRefused
}
