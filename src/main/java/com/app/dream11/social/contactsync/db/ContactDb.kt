package com.app.dream11.social.contactsync.db

/** The contacts table's row under the name ContactDatabase gives it. */
typealias ContactDb = o.ContactEntity
