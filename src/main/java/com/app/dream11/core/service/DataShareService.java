/*
 * A ContentProvider whose only real operation is query. It returns one row of stored account
 * values (tokens, user id, email, team name, mobile, full name) read from encrypted-provider
 * preferences. onCreate loads the accepted URI and the preferences. A query is answered only when
 * the URI string matches exactly, a projection is given, the SSO flag is set, the caller passes
 * the signature check, and a refresh token is stored. Otherwise query returns null. Delete and
 * update report 0 rows, and insert and getType return null, so nothing can be written through this
 * provider.
 */
package com.app.dream11.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

import shared.AppPreferences;
import shared.ComponentProvider;
import shared.PackageUtil;
import shared.TextUtil;

public class DataShareService extends ContentProvider {
    /**
     * Starts empty, so if onCreate fails before loading the resource, a non-empty URI string never
     * matches.
     */
    private String contentUri = "";
    private AppPreferences prefs;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        try {
            // string resource holding the content URI this provider answers to
            this.contentUri = getContext().getResources().getString(2131886463);
            this.prefs = ComponentProvider.get(getContext()).getCryptoProvider().getPreferences();
            // This returns true once setup succeeds.
            return true;
        } catch (Exception ignored) {
            // Any failure while loading the resource or the preferences marks the provider as not
            // created.
            return false;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The comparison is on the whole URI string, so any extra path segment or query parameter
        // makes the request get null.
        if (uri == null || projection == null || !this.contentUri.equals(uri.toString())) {
            return null;
        }
        return queryColumns(projection);
    }

    // Builds a single-row cursor with the requested account columns
    private Cursor queryColumns(String[] projection) {
        if (!isSsoEnabled() || !isCallerAllowed()) {
            return null;
        }
        AppPreferences preferences = this.prefs;
        // With no stored refresh token there is nothing to share, so no cursor is built.
        if (preferences == null || TextUtil.isNullOrEmpty(preferences.getString("refresh_token", ""))) {
            return null;
        }
        MatrixCursor matrixCursor = new MatrixCursor(projection);
        int length = projection.length;
        // Cells for column names not handled below stay null in the row.
        String[] row = new String[length];
        for (int i = 0; i < length; i++) {
            try {
                String column = projection[i];
                // A value that matches none of the 0 to 6 branches, used when the name is not
                // recognised.
                char columnIndex = 65535;
                // The hash only narrows the candidates, and equals confirms the exact name, so two
                // different names that share a hash cannot match the wrong column.
                switch (column.hashCode()) {
                    case -1938933922:
                        if (column.equals("access_token")) {
                            columnIndex = 0;
                            break;
                        }
                        break;
                    case -1432035435:
                        if (column.equals("refresh_token")) {
                            columnIndex = 1;
                            break;
                        }
                        break;
                    case -175906003:
                        if (column.equals("team_name")) {
                            columnIndex = 4;
                            break;
                        }
                        break;
                    case -147132913:
                        if (column.equals("user_id")) {
                            columnIndex = 2;
                            break;
                        }
                        break;
                    case -110086457:
                        if (column.equals("user_full_name")) {
                            columnIndex = 6;
                            break;
                        }
                        break;
                    case 761147550:
                        if (column.equals("email_id")) {
                            columnIndex = 3;
                            break;
                        }
                        break;
                    case -1068855134:
                        if (column.equals("mobile")) {
                            columnIndex = 5;
                            break;
                        }
                        break;
                }
                if (columnIndex == 0) {
                    row[i] = this.prefs.getString("access_token", "");
                } else if (columnIndex == 1) {
                    row[i] = this.prefs.getString("refresh_token", "");
                } else if (columnIndex == 2) {
                    // The stored int is turned into text, so 42 becomes "42", and a missing id
                    // gives "0".
                    row[i] = this.prefs.getInt("user_id", 0) + "";
                } else if (columnIndex == 3) {
                    row[i] = this.prefs.getString("email_id", "");
                } else if (columnIndex == 4) {
                    row[i] = this.prefs.getString("team_name", "");
                } else if (columnIndex == 5) {
                    row[i] = this.prefs.getString("mobile", "");
                } else if (columnIndex == 6) {
                    row[i] = this.prefs.getString("user_full_name", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
        // Exactly one row is added. A column requested twice is filled twice.
        matrixCursor.addRow(row);
        return matrixCursor;
    }

    // The caller's first package value must match the expected string resource
    private boolean isCallerAllowed() {
        try {
            // Compared with the first entry that PackageUtil.getSignatures returns for the calling
            // package.
            String expectedValue = getContext().getString(2131886714);
            if (getCallingPackage() != null) {
                ArrayList<String> signatures = PackageUtil.getSignatures(getContext(), getCallingPackage());
                // An empty list is refused, and so is a first entry that differs. No other entries
                // are checked.
                if (signatures.size() <= 0 || !expectedValue.equals(signatures.get(0))) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Reached when there is no calling package or the check throws, so those cases are
        // refused.
        return false;
    }

    private boolean isSsoEnabled() {
        return this.prefs.getBoolean("is_sso_enabled", false);
    }
}
