/*
 * Immutable payload of seven required wrapped values. toMap emits each wrapper's getValue under
 * its own key, together with eventName PlayStoreRatingsBottomSheetLoaded. equals, hashCode and
 * toString cover the same seven fields in one fixed order, so adding a field means updating all
 * four methods and the constructor checks.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RatingsBottomSheetEvent implements EventPayload {
   private final ShareIntent allowSmsNotification;
   private final SelectedString appLanguageSelected;
   private final ChildViewCache currentDepositBalance;
   private final IsCommEmailVerified isCommEmailVerified;
   private final IsMobileVerified isMobileVerified;
   private final IsSuccessful isSuccessful;
   private final UserLanguageSelected userLanguageSelected;

   public RatingsBottomSheetEvent(ShareIntent _allowSmsNotification, SelectedString _appLanguageSelected, ChildViewCache _currentDepositBalance, IsCommEmailVerified _isCommEmailVerified, IsMobileVerified _isMobileVerified, IsSuccessful _is_successful, UserLanguageSelected _userLanguageSelected) {
      // Every argument passes Kotlin's null check, which throws naming the parameter; no field can
      // be null afterwards, and hashCode relies on that.
      Intrinsics.checkNotNullParameter(_allowSmsNotification, "_allowSmsNotification");
      Intrinsics.checkNotNullParameter(_appLanguageSelected, "_appLanguageSelected");
      Intrinsics.checkNotNullParameter(_currentDepositBalance, "_currentDepositBalance");
      Intrinsics.checkNotNullParameter(_isCommEmailVerified, "_isCommEmailVerified");
      Intrinsics.checkNotNullParameter(_isMobileVerified, "_isMobileVerified");
      Intrinsics.checkNotNullParameter(_is_successful, "_is_successful");
      Intrinsics.checkNotNullParameter(_userLanguageSelected, "_userLanguageSelected");
      this.allowSmsNotification = _allowSmsNotification;
      this.appLanguageSelected = _appLanguageSelected;
      this.currentDepositBalance = _currentDepositBalance;
      this.isCommEmailVerified = _isCommEmailVerified;
      this.isMobileVerified = _isMobileVerified;
      this.isSuccessful = _is_successful;
      this.userLanguageSelected = _userLanguageSelected;
   }

   @Override
   public Map<String, Object> toMap() {
      // A new HashMap per call holds eight entries: the event name plus one per field.
      Map map = (Map)(new HashMap());
      map.put("eventName", "PlayStoreRatingsBottomSheetLoaded");
      map.put("allowSmsNotification", this.allowSmsNotification.getValue());
      map.put("appLanguageSelected", this.appLanguageSelected.getValue());
      // The stored value is whatever ChildViewCache.getValue returns; no conversion happens here.
      map.put("currentDepositBalance", this.currentDepositBalance.getValue());
      map.put("isCommEmailVerified", this.isCommEmailVerified.getValue());
      map.put("isMobileVerified", this.isMobileVerified.getValue());
      // This key is snake_case, is_successful, unlike the camelCase keys around it, so readers of
      // the map must use it as written.
      map.put("is_successful", this.isSuccessful.getValue());
      map.put("userLanguageSelected", this.userLanguageSelected.getValue());
      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Any object that is not a RatingsBottomSheetEvent, null included, is unequal.
         if (!(other instanceof RatingsBottomSheetEvent)) {
            return false;
         } else {
            RatingsBottomSheetEvent event = (RatingsBottomSheetEvent)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.allowSmsNotification, event.allowSmsNotification)) {
               return false;
            } else if (!Intrinsics.areEqual(this.appLanguageSelected, event.appLanguageSelected)) {
               return false;
            } else if (!Intrinsics.areEqual(this.currentDepositBalance, event.currentDepositBalance)) {
               return false;
            } else if (!Intrinsics.areEqual(this.isCommEmailVerified, event.isCommEmailVerified)) {
               return false;
            } else if (!Intrinsics.areEqual(this.isMobileVerified, event.isMobileVerified)) {
               return false;
            } else if (!Intrinsics.areEqual(this.isSuccessful, event.isSuccessful)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.userLanguageSelected, event.userLanguageSelected);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int allowSmsHash = this.allowSmsNotification.hashCode();
      int appLanguageHash = this.appLanguageSelected.hashCode();
      int depositBalanceHash = this.currentDepositBalance.hashCode();
      int commEmailHash = this.isCommEmailVerified.hashCode();
      int mobileHash = this.isMobileVerified.hashCode();
      int successHash = this.isSuccessful.hashCode();
      // Each step multiplies the running hash by 31 and adds the next field's hash; for two fields
      // with hashes 1 and 2, the first step gives 1*31+2 = 33. Int overflow simply wraps.
      return (((((allowSmsHash * 31 + appLanguageHash) * 31 + depositBalanceHash) * 31 + commEmailHash) * 31 + mobileHash) * 31 + successHash) * 31 + this.userLanguageSelected.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text uses the constructor's underscored parameter names rather than the map keys, and
      // each wrapper's own toString.
      builder.append("PlayStoreRatingsBottomSheetLoaded(_allowSmsNotification=");
      builder.append(this.allowSmsNotification);
      builder.append(", _appLanguageSelected=");
      builder.append(this.appLanguageSelected);
      builder.append(", _currentDepositBalance=");
      builder.append(this.currentDepositBalance);
      builder.append(", _isCommEmailVerified=");
      builder.append(this.isCommEmailVerified);
      builder.append(", _isMobileVerified=");
      builder.append(this.isMobileVerified);
      builder.append(", _is_successful=");
      builder.append(this.isSuccessful);
      builder.append(", _userLanguageSelected=");
      builder.append(this.userLanguageSelected);
      builder.append(')');
      return builder.toString();
   }
}
