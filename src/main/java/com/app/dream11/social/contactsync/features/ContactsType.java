/*
 * Three contact categories, with NONE meaning no category applies.
 */
package com.app.dream11.social.contactsync.features;

public enum ContactsType {
    DREAM11_CONTACTS,
    NON_DREAM11_CONTACTS,
    NONE
}
