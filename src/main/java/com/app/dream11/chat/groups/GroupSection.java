/*
 * A titled group of bottom-sheet item view models tagged by an int section type. Equality looks
 * only at that section type, so two sections with the same type are equal even if their titles or
 * lists differ.
 */
package com.app.dream11.chat.groups;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSection {
  private final ArrayList<GroupBottomSheetItemVM> list;

  private final int sectionType;

  private final String title;

  /**
   * The list is kept by reference, so later changes to it show through getList.
   */
  public GroupSection(int sectionType, String title, ArrayList<GroupBottomSheetItemVM> list) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(list, "list");
    this.sectionType = sectionType;
    this.title = title;
    this.list = list;
  }

  public final ArrayList<GroupBottomSheetItemVM> getList() {
    return this.list;
  }

  public final int getSectionType() {
    return this.sectionType;
  }

  public final String getTitle() {
    return this.title;
  }

  public boolean equals(Object other) {
    boolean flag;
    if (other instanceof GroupSection && ((GroupSection)other).sectionType == this.sectionType) {
      flag = true;
    } else {
      flag = false;
    }
    return flag;
  }
}
