package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): switches the server sets for the app; uploadLogStatus 1 = logs are uploaded.
 */
public class ToggleConfigEntity {
    private int uploadLogStatus;

    public int getUploadLogStatus() {
        return uploadLogStatus;
    }

    public void setUploadLogStatus(int uploadLogStatus) {
        this.uploadLogStatus = uploadLogStatus;
    }
}
