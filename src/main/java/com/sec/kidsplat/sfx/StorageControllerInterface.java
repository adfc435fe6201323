package com.sec.kidsplat.sfx;

import java.util.Properties;

/**
 * StorageControllerInterface
 *
 * <p>
 * Interface to allow access from the Storage Controller module.
 */
public interface StorageControllerInterface {

    /**
     * Recorder appends this name to the temporary storage path to form its recording folder. Each
     * active profile therefore keeps its own .pcm files.
     */
    public String getCurrentActiveProfileFolderName();

    /**
     * Retrieves the most recent recording info from the Storage Controller.
     */
    public Properties getLatestRecordingInformation();

    /**
     * <p>
     * Retrieves the directory path that is currently active in the
     * StorageController.
     */
    public String getStoragePath();

    /**
     * Retrieves the temporary storage directory.
     */
    public String getTemporaryStoragePath();

    /**
     * <p>
     * Verifies if there is available space for the file with the specified
     * size.
     * </p>
     * <p>
     * When recording, the specified size is an estimation of the maximum size
     * the file can have.
     * </p>
     *
     * @param expectedSize Expected file size.
     * @return <b>true</b> if there is enough space available or <b>false</b>
     * otherwise.
     */
    public boolean hasEnoughSpaceFor(long expectedSize);


    int getCurrentActiveProfileId();
}
