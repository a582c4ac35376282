/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry; the
 * games server is not rebuilt): every submitted score is kept in memory per leaderboard id for this
 * process (any id is accepted, there is no game configuration here). Loads answer from the kept
 * scores: each player's best in the time span (daily and weekly spans start at local midnight and at
 * the start of the local week), best first, earlier first among equals; the rank counts the players
 * with a better score, so equal scores share a rank. Every player counts as public. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {

    public static class LeaderboardScores {
        private final Leaderboard mLeaderboard;
        private final LeaderboardScoreBuffer mScores;

        LeaderboardScores(Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
            mLeaderboard = leaderboard;
            mScores = scores;
        }

        public Leaderboard getLeaderboard() {
            return mLeaderboard;
        }

        public LeaderboardScoreBuffer getScores() {
            return mScores;
        }
    }

    private static final class Submission {
        final String playerId;
        final String playerName;
        final long score;
        final long timestampMillis;

        Submission(String playerId, String playerName, long score, long timestampMillis) {
            this.playerId = playerId;
            this.playerName = playerName;
            this.score = score;
            this.timestampMillis = timestampMillis;
        }
    }

    /** Leaderboard id to every score submitted to it. */
    private static final Map<String, List<Submission>> sSubmissions = new HashMap<>();

    private final GoogleSignInAccount mAccount;

    LeaderboardsClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (mAccount == null) {
            return Games.signInRequired();
        }
        return Tasks.forResult(new Intent(Games.ACTION_SHOW_LEADERBOARD)
                .putExtra(Games.EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public void submitScore(String leaderboardId, long score) {
        if (mAccount != null) {
            submit(leaderboardId, score);
        }
    }

    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        if (mAccount == null) {
            return Games.signInRequired();
        }
        return Tasks.forResult(submit(leaderboardId, score));
    }

    /** The player's best score and rank in the span; the data is null when the player has none there. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId,
                                                                                  int span, int leaderboardCollection) {
        if (mAccount == null) {
            return Games.signInRequired();
        }
        // The leaderboardCollection argument is ignored here, so the player is ranked among every
        // player who submitted; the real client ranks within the public or the social collection
        // that the argument names.
        synchronized (sSubmissions) {
            List<Submission> standings = standings(leaderboardId, span);
            int index = indexOf(standings, Games.playerId(mAccount));
            LeaderboardScore score = index < 0 ? null : toScore(standings, index);
            return Tasks.forResult(new AnnotatedData<>(score));
        }
    }

    /** The best maxResults players in the span, best first. */
    public Task<AnnotatedData<LeaderboardScores>> loadTopScores(String leaderboardId, int span,
                                                                int leaderboardCollection, int maxResults) {
        if (mAccount == null) {
            return Games.signInRequired();
        }
        // leaderboardCollection changes nothing here either, unlike the real client, where it
        // picks the public or the social collection to read the top scores from.
        synchronized (sSubmissions) {
            List<Submission> standings = standings(leaderboardId, span);
            List<LeaderboardScore> top = new ArrayList<>();
            for (int i = 0; i < standings.size() && i < maxResults; i++) {
                top.add(toScore(standings, i));
            }
            LeaderboardScores scores = new LeaderboardScores(new Leaderboard(leaderboardId), new LeaderboardScoreBuffer(top));
            return Tasks.forResult(new AnnotatedData<>(scores));
        }
    }

    private ScoreSubmissionData submit(String leaderboardId, long score) {
        String playerId = Games.playerId(mAccount);
        String playerName = mAccount.getDisplayName() != null ? mAccount.getDisplayName() : mAccount.getEmail();
        synchronized (sSubmissions) {
            ScoreSubmissionData.Result[] results = new ScoreSubmissionData.Result[3];
            for (int span = LeaderboardVariant.TIME_SPAN_DAILY; span <= LeaderboardVariant.TIME_SPAN_ALL_TIME; span++) {
                List<Submission> standings = standings(leaderboardId, span);
                int index = indexOf(standings, playerId);
                boolean newBest = index < 0 || score > standings.get(index).score;
                results[span] = new ScoreSubmissionData.Result(newBest ? score : standings.get(index).score, newBest);
            }
            List<Submission> submissions = sSubmissions.get(leaderboardId);
            if (submissions == null) {
                submissions = new ArrayList<>();
                sSubmissions.put(leaderboardId, submissions);
            }
            submissions.add(new Submission(playerId, playerName, score, System.currentTimeMillis()));
            return new ScoreSubmissionData(results);
        }
    }

    /** Each player's best submission within the span, best first, earlier first among equal scores. */
    private static List<Submission> standings(String leaderboardId, int span) {
        long since = spanStart(span);
        Map<String, Submission> best = new HashMap<>();
        List<Submission> submissions = sSubmissions.get(leaderboardId);
        if (submissions != null) {
            for (Submission submission : submissions) {
                Submission old = best.get(submission.playerId);
                if (submission.timestampMillis >= since && (old == null || submission.score > old.score)) {
                    best.put(submission.playerId, submission);
                }
            }
        }
        List<Submission> standings = new ArrayList<>(best.values());
        standings.sort((a, b) -> a.score != b.score ? Long.compare(b.score, a.score)
                : Long.compare(a.timestampMillis, b.timestampMillis));
        return standings;
    }

    private static long spanStart(int span) {
        if (span == LeaderboardVariant.TIME_SPAN_ALL_TIME) {
            return Long.MIN_VALUE;
        }
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (span == LeaderboardVariant.TIME_SPAN_WEEKLY) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        }
        return start.getTimeInMillis();
    }

    private static int indexOf(List<Submission> standings, String playerId) {
        for (int i = 0; i < standings.size(); i++) {
            if (standings.get(i).playerId.equals(playerId)) {
                return i;
            }
        }
        return -1;
    }

    private static LeaderboardScore toScore(List<Submission> standings, int index) {
        Submission submission = standings.get(index);
        int better = index;
        while (better > 0 && standings.get(better - 1).score == submission.score) {
            better--;
        }
        return new LeaderboardScore(better + 1, submission.score, null, submission.timestampMillis,
                submission.playerName);
    }
}
