/*
 * Click listener that ignores the view and calls the static
 * TokenisationBottomSheet.onSecondaryActionClick with the sheet given at construction.
 */
package core;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class TokenisationSecondaryClickListener implements View.OnClickListener{public final TokenisationBottomSheet sheet;public TokenisationSecondaryClickListener(TokenisationBottomSheet tokenisationBottomSheet){this.sheet=tokenisationBottomSheet;}@Override public final void onClick(View view){TokenisationBottomSheet.onSecondaryActionClick(this.sheet);}}
