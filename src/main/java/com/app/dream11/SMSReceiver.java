/*
 * Reads incoming SMS messages while a fragment is resumed, pulls the first standalone six-digit
 * number from the text, and hands it to OtpManager as an OtpCallback. The lifecycle callbacks
 * register the receiver on resume and unregister it on pause, so messages are only handled between
 * those two events. onReceive joins all PDUs of one broadcast into a single body before searching
 * it.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.Logger;
import common.OtpCallback;
import common.OtpManager;
import com.google.common.base.Strings;

public class SMSReceiver extends BroadcastReceiver
     implements DefaultLifecycleObserver {

     private final Logger logger = new Logger(this);

     /**
      * The fragment is held weakly so the receiver does not keep it alive; if it has been
      * collected, get() returns null and the resulting exception is caught in onResume and
      * onPause.
      */
     private final WeakReference<Fragment> fragmentRef;

     public SMSReceiver(Fragment fragment) {
          this.fragmentRef = new WeakReference<>(fragment);
     }

     @Override
     public void onReceive(Context context, Intent intent) {
          if (intent.getExtras() == null) {
               return;
          }

          final Bundle bundle = intent.getExtras();
          if (bundle == null) {
               return;
          }

          final Object[] smsData = (Object[]) bundle.get("pdus");
          if (smsData == null) {
               return;
          }

          // A long SMS arrives as several PDUs, which are joined in order; the sender is taken
          // from the last PDU that decoded.
          final SmsMessage[] msgs = new SmsMessage[smsData.length];
          String msgFrom = null;
          String body = "";
          try {
               for (int i = 0; i < smsData.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) smsData[i]);
                    if (msgs[i] != null) {
                         body = body + msgs[i].getMessageBody().toString();
                         msgFrom = msgs[i].getOriginatingAddress();
                    }
               }
          } catch (Exception e) {
               e.printStackTrace();
          }
          if (msgFrom == null || body == null) {
               return;
          }

          String otp = extractOtp(body);
          // No match returns the empty string, which fails this test, so nothing is submitted.
          if (!Strings.isNullOrEmpty(otp) && otp.length() == 6) {
               OtpCallback callback = new OtpCallback(otp, 0);
               OtpManager.getInstance().submit(callback);
          }
     }

     private static String extractOtp(String body) {
          // The lookarounds require the six digits to stand alone, e.g. "Use 482913, ref 1234567"
          // yields 482913, and no part of the seven-digit run ever matches.
          Pattern sixDigitPattern = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");
          Matcher matcher = sixDigitPattern.matcher(body);
          // Only the first qualifying run is used; later six-digit numbers in the same body are
          // ignored.
          if (matcher.find()) {
               return matcher.group(1);
          }
          return "";
     }

     @Override
     public void onResume(LifecycleOwner owner) {
          DefaultLifecycleObserver.super.onResume(owner);
          try {
               // Registration on every resume is paired with unregistration on pause; an
               // unregister without a prior successful register throws, and that is caught and
               // logged.
               fragmentRef
                    .get()
                    .getContext()
                    .registerReceiver(
                         this,
                         new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
          } catch (Exception e) {
               Logger.log("Error while Telephony registering", e);
          }
     }

     @Override
     public void onPause(LifecycleOwner owner) {
          DefaultLifecycleObserver.super.onPause(owner);
          try {
               fragmentRef.get().getContext().unregisterReceiver(this);
          } catch (Exception e) {
               Logger.log("Error while Telephony registering", e);
          }
     }
}
