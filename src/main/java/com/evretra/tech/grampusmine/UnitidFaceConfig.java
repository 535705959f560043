/*
 * Holds the license ID and license file name that CommonModule passes to
 * FaceSDKManager.initialize.
 */
package com.evretra.tech.grampusmine;

public class UnitidFaceConfig {
   public static String licenseID = "YOUR_LICENSE_ID"; // 替换成在控制台申请序列号中的确定

    public static String licenseFileName = "idl-license.face-android"; // 替换成在控制台申请序列号中的确定

}
