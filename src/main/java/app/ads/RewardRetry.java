/*
 * Runs after the backoff delay that RewardListener posts and calls loadRewardVideo with that
 * listener's activity.
 */
package app.ads;

public class RewardRetry implements Runnable {
    public final RewardListener rewardListener;

    public RewardRetry(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void run() {
        rewardListener.adManager.loadRewardVideo(rewardListener.activity);
    }
}
