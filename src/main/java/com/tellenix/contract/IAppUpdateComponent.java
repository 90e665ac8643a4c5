package com.tellenix.contract;

/**
 * The app's update check.
 */
public interface IAppUpdateComponent {
    /**
     * Whether the last check found a version newer than the installed one.
     */
    boolean hasNewVersion();
}
