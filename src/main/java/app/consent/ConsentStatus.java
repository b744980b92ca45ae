/*
 * The three possible consent answers, each with the lowercase string kept in value.
 */
package app.consent;

import androidx.annotation.NonNull;

public enum ConsentStatus {
    NOT_ANSWERED("not_answered"),
    GRANTED("granted"),
    DECLINED("declined");

    @NonNull
    public final String value;

    ConsentStatus(@NonNull String value) {
        this.value = value;
    }
}
