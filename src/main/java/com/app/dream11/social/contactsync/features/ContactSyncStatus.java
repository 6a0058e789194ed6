/*
 * Lists four contact-sync states: waiting, in progress, completed, failed.
 */
package com.app.dream11.social.contactsync.features;

public enum ContactSyncStatus {
    WAITING_FOR_SYNC,
    SYNCING,
    SYNC_COMPLETED,
    SYNC_ERROR
}
