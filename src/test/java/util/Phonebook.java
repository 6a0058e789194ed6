/*
 * Serves a fixed, read-only list of contacts to queries of the phone table, as a content provider
 * registered under the contacts authority. install registers the provider with Robolectric and
 * fills its rows from name and number pairs. query copies those rows, sorts the copy by name when
 * asked, and builds a cursor holding only the requested columns. insert, delete and update all
 * throw.
 */
package util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's phonebook (the host's contacts provider, which Robolectric lacks): the phone rows a
 * device holds (name and number as the user saved them), answered to queries of the phone table.
 */
public class Phonebook extends ContentProvider {
    /**
     * Each row is {name, number} in the order given to install; that order also fixes each row's
     * _ID.
     */
    private final List<String[]> rows = new ArrayList<>();

    /** The phonebook under the contacts authority, holding these contacts (name, number, name, number ...). */
    public static Phonebook install(String... namesAndNumbers) {
        Phonebook phonebook = Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
        // Reads the arguments two at a time, so an odd last name has no number and is dropped:
        // ("Ann", "1", "Bob") gives one row.
        for (int i = 0; i + 1 < namesAndNumbers.length; i += 2) {
            phonebook.rows.add(new String[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
        return phonebook;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any other URI, such as a contact or email table, gets no cursor at all.
        if (!Phone.CONTENT_URI.equals(uri)) return null;
        List<String[]> shown = new ArrayList<>(rows);
        // Sorts only when the order names the display name first, such as "display_name ASC". It
        // uses plain String order, which is case-sensitive, so "Zed" comes before "bob".
        if (sortOrder != null && sortOrder.startsWith(Phone.DISPLAY_NAME)) shown.sort(Comparator.comparing(row -> row[0]));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] contact : shown) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                // The id is the row's place in install order plus one, so it does not change when
                // the copy is sorted. indexOf compares the arrays by identity, so two equal name
                // and number pairs still get different ids.
                if (Phone._ID.equals(column)) row.add(rows.indexOf(contact) + 1);
                else if (Phone.DISPLAY_NAME.equals(column)) row.add(contact[0]);
                else if (Phone.NUMBER.equals(column)) row.add(contact[1]);
                else row.add(null);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
