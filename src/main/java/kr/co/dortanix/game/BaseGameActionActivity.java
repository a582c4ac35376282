/*
 * Gives each start a fresh games sign-in check and keeps its outcome in a single flag. onStart
 * asks the sign-in client for a silent sign-in with the default games options. Its completion
 * stores success in the inner client's flag, then calls one of two empty hooks. onStop clears the
 * flag, so isSignedIn and getApiClient().isConnected() read true only from a successful completion
 * until the next stop. The inner GoogleApiClient is a stub around that flag: its connection and
 * listener-registration methods throw.
 */
package kr.co.dortanix.game;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * Runs a silent games sign-in on every start and reports it in onSignInSucceeded or
 * onSignInFailed. Nothing interactive is started here: it succeeds once an account has signed in
 * with the games scopes (GameBaseAppCompatActivity's interactive sign-in does that).
 */
public class BaseGameActionActivity extends AppCompatActivity {

    /**
     * One instance for the activity's life, so getApiClient keeps handing out the same object
     * whose state follows each start and stop.
     */
    private final SignedInApiClient mApiClient = new SignedInApiClient();

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is bound to this activity, so the Tasks API removes it when the activity
        // stops and a late result never reaches a stopped screen.
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn()
                .addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        // Set before the hooks run, so isSignedIn already answers true inside
                        // onSignInSucceeded.
                        mApiClient.mConnected = task.isSuccessful();
                        if (task.isSuccessful()) {
                            onSignInSucceeded();
                        } else {
                            onSignInFailed();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here until the next sign-in completes, isSignedIn reads false, including the span
        // after onStart before the result arrives.
        mApiClient.mConnected = false;
    }

    /**
     * Empty hook, called on the main thread when the silent sign-in fails; subclasses override it.
     */
    public void onSignInFailed() {
    }

    /**
     * Empty hook, called on the main thread after a successful sign-in; the flag is already true.
     */
    public void onSignInSucceeded() {
    }

    public boolean isSignedIn() {
        return mApiClient.mConnected;
    }

    /** The client the GoogleApiClient forms of Games take; connected while signed in. */
    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    /** Holds only the signed-in state, set by onStart; it connects to nothing itself. */
    private static class SignedInApiClient extends GoogleApiClient {
        /**
         * Written only in onStart's listener and in onStop, both on the main thread.
         */
        boolean mConnected;

        @Override public boolean isConnected() { return mConnected; }
        @Override public boolean isConnecting() { return false; }
        /**
         * The state comes only from onStart's sign-in, so connecting, disconnecting and managing
         * are not supported here.
         */
        @Override public void connect() { throw new UnsupportedOperationException(); }
        @Override public ConnectionResult blockingConnect() { throw new UnsupportedOperationException(); }
        @Override public ConnectionResult blockingConnect(long timeout, TimeUnit unit) { throw new UnsupportedOperationException(); }
        @Override public void disconnect() { throw new UnsupportedOperationException(); }
        @Override public void reconnect() { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void stopAutoManage(FragmentActivity activity) { throw new UnsupportedOperationException(); }
        /**
         * Reports false for every API, even while mConnected is true.
         */
        @Override public boolean hasConnectedApi(Api<?> api) { return false; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { throw new UnsupportedOperationException(); }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { throw new UnsupportedOperationException(); }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { throw new UnsupportedOperationException(); }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { throw new UnsupportedOperationException(); }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { throw new UnsupportedOperationException(); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }
}
