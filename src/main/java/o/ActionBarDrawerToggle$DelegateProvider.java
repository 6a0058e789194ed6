/*
 * Binds a chat team-share card layout to a TeamShareCardVm and a highlighted flag. Setters, and
 * listeners on the view model's observable fields, each set a bit in mDirtyFlags under the object
 * lock and ask for a rebind. executeBindings then takes and clears those bits in one step and
 * reads only the values whose bits are set. It registers listeners on the current observable
 * fields and writes text, images, visibility, colours and the round-lock timer to the views. The
 * highlighted flag drives only the card background colour, while the view model drives everything
 * else.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ActionBarDrawerToggle$DelegateProvider extends TeamShareCardBinding {
    // Bits 0x1-0x80: observable fields, 0x100: highlighted, 0x200: view model, 0x400: full rebind
    private long mDirtyFlags = -1;

    /**
     * Views located by the layout's binding tags that executeBindings writes to but the base
     * binding does not declare.
     */
    private final CardView teamCard;
    private final CardView dynamicCard;
    private final ConstraintLayout lockedContainer;
    private final ConstraintLayout lockStatusLayout;
    private final LinearLayout playerListLayout;
    private final ImageView placeholderImage;
    private final D11TextView firstTeamShortNameText;
    private final D11TextView teamCodeText;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to array slots 19 to 23, after the tagged
     * views in slots 0 to 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363664, 19);
        sViewsWithIds.put(2131362207, 20);
        sViewsWithIds.put(2131362421, 21);
        sViewsWithIds.put(com.instabug.all.R.id.divider, 22);
        sViewsWithIds.put(2131363421, 23);
    }

    public ActionBarDrawerToggle$DelegateProvider(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills a 24-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }
    private ActionBarDrawerToggle$DelegateProvider(DataBindingComponent bindingComponent, View view, Object[] views) {
        // 8 is the number of observable-field slots, matching localFieldId 0 to 7 in onFieldChange
        // and the updateRegistration calls in executeBindings; the base constructor receives the
        // views it declares, and the rest are kept here.
        super(bindingComponent, view, 8, (ImageView) views[5], (ImageView) views[10], (D11TextView) views[12], (D11TextView) views[4], (D11TextView) views[8], (D11TextView) views[14], (D11TextView) views[15], (D11TextView) views[16], (D11TextView) views[17], (D11TextView) views[3], (CountDownTimerTextView) views[7]);
        // Each setTag(null) removes the binding marker tag that mapBindings used to find that
        // view.
        this.firstTeamFlag.setTag(null);
        this.secondTeamFlag.setTag(null);
        this.teamCard = (CardView) views[0];
        this.teamCard.setTag(null);
        this.dynamicCard = (CardView) views[1];
        this.dynamicCard.setTag(null);
        this.lockedContainer = (ConstraintLayout) views[11];
        this.lockedContainer.setTag(null);
        this.lockStatusLayout = (ConstraintLayout) views[13];
        this.lockStatusLayout.setTag(null);
        this.playerListLayout = (LinearLayout) views[18];
        this.playerListLayout.setTag(null);
        this.placeholderImage = (ImageView) views[2];
        this.placeholderImage.setTag(null);
        this.firstTeamShortNameText = (D11TextView) views[6];
        this.firstTeamShortNameText.setTag(null);
        this.teamCodeText = (D11TextView) views[9];
        this.teamCodeText.setTag(null);
        this.sharedTeamPointsText.setTag(null);
        this.siteImage.setTag(null);
        this.matchStatusText.setTag(null);
        this.firstTeamShortNameAlt.setTag(null);
        this.firstTeamCount.setTag(null);
        this.secondTeamShortName.setTag(null);
        this.secondTeamCount.setTag(null);
        this.tourNameText.setTag(null);
        this.roundLockLayout.setTag(null);
        // Links the root view to this binding, then queues the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 1024 is part of every mask tested in executeBindings, so it
            // alone forces every view to be written and any finer bits are redundant.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has not yet reached the views.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 36 is the highlighted flag and 81 the view model, the same ids their setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout does
        // not declare it. A value of the wrong type fails the cast with ClassCastException.
        if (36 == variableId) {
            setHighlighted((Boolean) value);
            return true;
        } else if (81 != variableId) {
            return false;
        } else {
            setTeamShareCardVm((TeamShareCardVm) value);
            return true;
        }
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        // The bit is set inside the lock before requestRebind, so the scheduled pass is sure to
        // see it; bit 256 reaches only the card background colour step.
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setTeamShareCardVm(TeamShareCardVm teamShareCardVm) {
        // Bit 512 is in every view-model mask in executeBindings, so swapping the view model
        // rereads all its values and moves each listener registration to the new model's fields.
        this.teamShareCardVm = teamShareCardVm;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 round-lock time, 1 status
        // colour, 2 status text, 3 pre-round-lock flag, 4 points, 5 first team name, 6 second team
        // name, 7 tour name. An unknown slot returns false, so no rebind follows.
        if (localFieldId == 0) {
            return onTimeUntilRoundLockChange(fieldId);
        }
        if (localFieldId == 1) {
            return onMatchStatusTextColorChange(fieldId);
        }
        if (localFieldId == 2) {
            return onMatchStatusInTextChange(fieldId);
        }
        if (localFieldId == 3) {
            return onPreRoundLockChange(fieldId);
        }
        if (localFieldId == 4) {
            return onSharedTeamPointsChange(fieldId);
        }
        if (localFieldId == 5) {
            return onFirstTeamShortNameChange(fieldId);
        }
        if (localFieldId == 6) {
            return onSecondTeamShortNameChange(fieldId);
        }
        if (localFieldId != 7) {
            return false;
        }
        return onTourNameChange(fieldId);
    }

    private boolean onTimeUntilRoundLockChange(int fieldId) {
        // fieldId 0 is the all-properties id an ObservableField reports when its value is set; any
        // other id is ignored. A true result makes the base binding schedule a rebind, and with
        // only bit 1 set that pass rereads just the round-lock time and the timer.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onMatchStatusTextColorChange(int fieldId) {
        // Same pattern as slot 0; bit 2 limits the next pass to the status text colour.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onMatchStatusInTextChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onPreRoundLockChange(int fieldId) {
        // Bit 8 reaches both visibility pairs, since the locked and pre-round-lock views are all
        // derived from this one flag.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onSharedTeamPointsChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFirstTeamShortNameChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onSecondTeamShortNameChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onTourNameChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that lands while this
        // pass runs sets new bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once into locals so a setter called during the pass cannot mix
        // old and new values.
        Boolean highlightedValue = this.highlighted;
        TeamShareCardVm cardVm = this.teamShareCardVm;
        // 1280 is full rebind (1024) plus highlighted (256).
        long highlightDirtyFlags = dirtyFlags & 1280;
        int cardBackgroundColor;
        if (highlightDirtyFlags != 0) {
            // safeUnbox turns a null highlighted value into false, so an unset flag picks the
            // second colour resource.
            boolean isHighlighted = ViewDataBinding.safeUnbox(highlightedValue);
            if (highlightDirtyFlags != 0) {
                dirtyFlags |= isHighlighted ? 4096 : 2048;
            }
            cardBackgroundColor = isHighlighted ? getColorFromResource(this.teamCard, 2131099840) : getColorFromResource(this.teamCard, 2131099825);
        } else {
            // This 0 is never applied: the background is only set under the same 1280 mask.
            cardBackgroundColor = 0;
        }
        String siteImgSrc;
        boolean notPreRoundLock;
        LinkedHashMap<Integer, PreviewPlayerInfo> specialPlayerListMap;
        String firstTeamPlayerCount;
        String secondTeamPlayerCount;
        IMessageViewTouchListener viewLongPressListener;
        String siteTag;
        Boolean preRoundLock;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onDynamicCardAttachedListener;
        Date roundLockTime;
        String tour;
        String statusText;
        int statusTextColor;
        String secondTeamFlagSrc;
        String firstTeamFlagSrc;
        String points;
        String secondTeamName;
        String firstTeamName;
        // 1791 is 1024, 512 and the eight field bits 0x1 to 0x80, leaving out 256, so a pass
        // caused only by setHighlighted skips all view-model reads. Example: dirty bits 256 give
        // 256 & 1791 = 0.
        if ((dirtyFlags & 1791) != 0) {
            if ((dirtyFlags & 1537) != 0) {
                ObservableField<Date> timeUntilRoundLock = cardVm != null ? cardVm.getTimeUntilRoundLock() : null;
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the view model or field is null, so later sets on the field come back
                // through onFieldChange.
                updateRegistration(0, timeUntilRoundLock);
                roundLockTime = timeUntilRoundLock != null ? timeUntilRoundLock.get() : null;
            } else {
                roundLockTime = null;
            }
            if ((dirtyFlags & 1538) != 0) {
                ObservableField<Integer> matchStatusTextColor = cardVm != null ? cardVm.getMatchStatusTextColor() : null;
                updateRegistration(1, matchStatusTextColor);
                // A null colour unboxes to 0.
                statusTextColor = ViewDataBinding.safeUnbox(matchStatusTextColor != null ? matchStatusTextColor.get() : null);
            } else {
                statusTextColor = 0;
            }
            // 1536 covers only a new view model or a full rebind: these values come from plain
            // getters with no listener, so changes inside them are not picked up until one of
            // those bits is set.
            if ((dirtyFlags & 1536) != 0) {
                TeamShareCardModel teamShareCardModel;
                if (cardVm != null) {
                    viewLongPressListener = cardVm.getViewLongPressListener();
                    specialPlayerListMap = cardVm.getSpecialPlayerListMap();
                    teamShareCardModel = cardVm.getTeamShareCardModel();
                    onDynamicCardAttachedListener = cardVm.getOnDynamicCardAttachedListener();
                } else {
                    viewLongPressListener = null;
                    specialPlayerListMap = null;
                    teamShareCardModel = null;
                    onDynamicCardAttachedListener = null;
                }
                TeamShareCardModel.TeamShareMatchModel match;
                if (teamShareCardModel != null) {
                    match = teamShareCardModel.getMatch();
                } else {
                    match = null;
                }
                List<TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel> squad;
                if (match != null) {
                    squad = match.getSquad();
                    siteTag = match.getSiteTag();
                    siteImgSrc = match.getSiteImgSrc();
                } else {
                    squad = null;
                    siteTag = null;
                    siteImgSrc = null;
                }
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel firstSquad;
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel secondSquad;
                // The squad list must hold at least two entries, or get throws
                // IndexOutOfBoundsException; index 0 feeds the first team views and index 1 the
                // second.
                if (squad != null) {
                    secondSquad = squad.get(1);
                    firstSquad = squad.get(0);
                } else {
                    firstSquad = null;
                    secondSquad = null;
                }
                int secondSelectedCount;
                if (secondSquad != null) {
                    secondTeamFlagSrc = secondSquad.getFlagSrc();
                    secondSelectedCount = secondSquad.getSelectedPlayersCount();
                } else {
                    secondSelectedCount = 0;
                    secondTeamFlagSrc = null;
                }
                int firstSelectedCount;
                if (firstSquad != null) {
                    firstSelectedCount = firstSquad.getSelectedPlayersCount();
                    firstTeamFlagSrc = firstSquad.getFlagSrc();
                } else {
                    firstTeamFlagSrc = null;
                    firstSelectedCount = 0;
                }
                // Counts become text: a missing squad gives "0", and 7 selected players gives "7".
                secondTeamPlayerCount = String.valueOf(secondSelectedCount);
                firstTeamPlayerCount = String.valueOf(firstSelectedCount);
            } else {
                viewLongPressListener = null;
                firstTeamFlagSrc = null;
                siteTag = null;
                specialPlayerListMap = null;
                siteImgSrc = null;
                onDynamicCardAttachedListener = null;
                secondTeamPlayerCount = null;
                secondTeamFlagSrc = null;
                firstTeamPlayerCount = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                ObservableField<String> matchStatusInText = cardVm != null ? cardVm.getMatchStatusInText() : null;
                updateRegistration(2, matchStatusInText);
                statusText = matchStatusInText != null ? matchStatusInText.get() : null;
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 1544) != 0) {
                ObservableField<Boolean> isPreRoundLock = cardVm != null ? cardVm.isPreRoundLock() : null;
                updateRegistration(3, isPreRoundLock);
                preRoundLock = isPreRoundLock != null ? isPreRoundLock.get() : null;
                // A null flag unboxes to false, so with no value notPreRoundLock is true.
                notPreRoundLock = !ViewDataBinding.safeUnbox(preRoundLock);
            } else {
                notPreRoundLock = false;
                preRoundLock = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                ObservableField<String> sharedTeamPoints = cardVm != null ? cardVm.getSharedTeamPoints() : null;
                updateRegistration(4, sharedTeamPoints);
                points = sharedTeamPoints != null ? sharedTeamPoints.get() : null;
            } else {
                points = null;
            }
            if ((dirtyFlags & 1568) != 0) {
                ObservableField<String> firstTeamShortName = cardVm != null ? cardVm.getFirstTeamShortName() : null;
                updateRegistration(5, firstTeamShortName);
                firstTeamName = firstTeamShortName != null ? firstTeamShortName.get() : null;
            } else {
                firstTeamName = null;
            }
            if ((dirtyFlags & 1600) != 0) {
                ObservableField<String> secondTeamShortNameField = cardVm != null ? cardVm.getSecondTeamShortName() : null;
                updateRegistration(6, secondTeamShortNameField);
                secondTeamName = secondTeamShortNameField != null ? secondTeamShortNameField.get() : null;
            } else {
                secondTeamName = null;
            }
            if ((dirtyFlags & 1664) != 0) {
                ObservableField<String> tourName = cardVm != null ? cardVm.getTourName() : null;
                updateRegistration(7, tourName);
                tour = tourName != null ? tourName.get() : null;
            } else {
                tour = null;
            }
        } else {
            // Every later guard that reads these locals uses a mask inside 1791, so these defaults
            // are never written to a view.
            secondTeamName = null;
            points = null;
            firstTeamName = null;
            siteImgSrc = null;
            notPreRoundLock = false;
            specialPlayerListMap = null;
            firstTeamPlayerCount = null;
            secondTeamPlayerCount = null;
            viewLongPressListener = null;
            siteTag = null;
            preRoundLock = null;
            onDynamicCardAttachedListener = null;
            roundLockTime = null;
            tour = null;
            statusText = null;
            statusTextColor = 0;
            secondTeamFlagSrc = null;
            firstTeamFlagSrc = null;
        }
        if ((dirtyFlags & 1536) != 0) {
            // Each flag uses the same default drawable for both of its drawable arguments; the
            // remaining arguments are passed as false and null.
            ImageLoader.setImageWithTracking(this.firstTeamFlag, firstTeamFlagSrc, AppCompatResources.getDrawable(this.firstTeamFlag.getContext(), in.picksgame.R.drawable.new_flag_default), AppCompatResources.getDrawable(this.firstTeamFlag.getContext(), in.picksgame.R.drawable.new_flag_default), false, null, null, null);
            ImageLoader.setImageWithTracking(this.secondTeamFlag, secondTeamFlagSrc, AppCompatResources.getDrawable(this.secondTeamFlag.getContext(), in.picksgame.R.drawable.new_flag_default), AppCompatResources.getDrawable(this.secondTeamFlag.getContext(), in.picksgame.R.drawable.new_flag_default), false, null, null, null);
            // A null view model leaves both listeners null, and null is what gets passed to the
            // views.
            ChatBindingAdapters.setTouchListener(this.teamCard, viewLongPressListener);
            ViewBindingAdapters.setAttachedListener(this.dynamicCard, onDynamicCardAttachedListener, null);
            ImageLoader.setImageWithFallback(this.placeholderImage, siteImgSrc, AppCompatResources.getDrawable(this.placeholderImage.getContext(), in.picksgame.R.drawable.ic_team_preview_place_holder), AppCompatResources.getDrawable(this.placeholderImage.getContext(), in.picksgame.R.drawable.ic_team_preview_place_holder));
            // The site tag text is written into siteImage, and the two player counts into the
            // count views.
            TextViewBindingAdapter.setText(this.siteImage, siteTag);
            TextViewBindingAdapter.setText(this.firstTeamCount, firstTeamPlayerCount);
            TextViewBindingAdapter.setText(this.secondTeamCount, secondTeamPlayerCount);
        }
        if ((dirtyFlags & 1280) != 0) {
            this.teamCard.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((1544 & dirtyFlags) != 0) {
            // Two pairs are driven in opposite directions: lockedContainer and matchStatusText
            // follow notPreRoundLock, while lockStatusLayout and roundLockLayout get the raw
            // preRoundLock Boolean, which may be null.
            ViewBindingAdapters.setVisible(this.lockedContainer, Boolean.valueOf(notPreRoundLock));
            ViewBindingAdapters.setVisible(this.lockStatusLayout, preRoundLock);
            ViewBindingAdapters.setVisible(this.matchStatusText, Boolean.valueOf(notPreRoundLock));
            ViewBindingAdapters.setVisible(this.roundLockLayout, preRoundLock);
        }
        if ((dirtyFlags & 1568) != 0) {
            // The first team short name fills two views, and the second name below fills
            // teamCodeText and secondTeamShortName.
            TextViewBindingAdapter.setText(this.firstTeamShortNameText, firstTeamName);
            TextViewBindingAdapter.setText(this.firstTeamShortNameAlt, firstTeamName);
        }
        if ((dirtyFlags & 1600) != 0) {
            TextViewBindingAdapter.setText(this.teamCodeText, secondTeamName);
            TextViewBindingAdapter.setText(this.secondTeamShortName, secondTeamName);
        }
        if ((dirtyFlags & 1552) != 0) {
            TextViewBindingAdapter.setText(this.sharedTeamPointsText, points);
        }
        if ((dirtyFlags & 1538) != 0) {
            // Colour and text of matchStatusText hang on separate bits, so a colour change does
            // not rewrite the text and the reverse.
            this.matchStatusText.setTextColor(statusTextColor);
        }
        if ((1540 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.matchStatusText, statusText);
        }
        if ((dirtyFlags & 1664) != 0) {
            TextViewBindingAdapter.setText(this.tourNameText, tour);
        }
        if ((dirtyFlags & 1537) != 0) {
            // Bit 1 reaches only this call, which hands the round-lock date to roundLockLayout's
            // timer; a null date is passed through as is.
            TimerBindingAdapters.setTimerDate(this.roundLockLayout, roundLockTime, false, null);
        }
    }
}
