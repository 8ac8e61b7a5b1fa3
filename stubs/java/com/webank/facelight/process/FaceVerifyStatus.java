/*
 * Stand-in for WeBank face verification's com.webank.facelight.process.FaceVerifyStatus (SDK not
 * served here): the verify mode the project passes in InputData.
 */
package com.webank.facelight.process;

public class FaceVerifyStatus {

    public enum Mode {
        GRADE
    }
}
