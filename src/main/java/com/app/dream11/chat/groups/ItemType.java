/*
 * Source-only marker annotation for int group bottom-sheet item type values.
 */
package com.app.dream11.chat.groups;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemType {
}
