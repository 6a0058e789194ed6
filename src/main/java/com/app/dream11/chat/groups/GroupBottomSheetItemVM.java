package com.app.dream11.chat.groups;

/**
 * One row of a group-picker sheet section (GroupSection.list). The first commit names the type only
 * as the section's item type; nothing reads a row's fields, so it carries none.
 */
public class GroupBottomSheetItemVM {
}
