// Stand-in for Google IMA's AdError (IMA is not served): an ad failure with its type and code;
// only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public enum AdErrorType { LOAD, PLAY }

    public enum AdErrorCode {
        INTERNAL_ERROR, VAST_MALFORMED_RESPONSE, UNKNOWN_AD_RESPONSE, VAST_LOAD_TIMEOUT,
        VAST_TOO_MANY_REDIRECTS, VIDEO_PLAY_ERROR, VAST_MEDIA_LOAD_TIMEOUT, VAST_LINEAR_ASSET_MISMATCH,
        OVERLAY_AD_PLAYING_FAILED, OVERLAY_AD_LOADING_FAILED, VAST_NONLINEAR_ASSET_MISMATCH,
        COMPANION_AD_LOADING_FAILED, UNKNOWN_ERROR, VAST_EMPTY_RESPONSE, FAILED_TO_REQUEST_ADS,
        VAST_ASSET_NOT_FOUND, ADS_REQUEST_NETWORK_ERROR, INVALID_ARGUMENTS, PLAYLIST_NO_CONTENT_TRACKING,
        UNEXPECTED_ADS_LOADED_EVENT, ADS_PLAYER_NOT_PROVIDED;

        /**
         * This is the constant's position in this enum, whereas IMA gives each error code its own
         * fixed number, so the numbers here do not match IMA's.
         */
        public int getErrorNumber() {
            return ordinal();
        }
    }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeNumber() {
        return errorCode.getErrorNumber();
    }
}
