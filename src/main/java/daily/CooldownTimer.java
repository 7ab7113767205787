/*
 * Counts down the time startCooldown gives it, then sets the owner's adsEnabled back to true; its
 * ticks do nothing.
 */
package daily;

import android.os.CountDownTimer;

class CooldownTimer extends CountDownTimer {

    final AdManager owner;
    CooldownTimer(AdManager owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        owner.adsEnabled = true;
    }
}
