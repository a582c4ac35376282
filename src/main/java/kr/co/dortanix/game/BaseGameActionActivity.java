package kr.co.dortanix.game;

import android.content.Context;
import android.os.Bundle;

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
import com.google.android.gms.tasks.Tasks;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Keeps the games sign-in for its subclass: the client connects on every start through a silent
 * games sign-in and disconnects on stop; the outcome arrives in onSignInSucceeded or onSignInFailed.
 * Nothing interactive is started here, so the sign-in succeeds once an account has signed in with the
 * games scopes (GameBaseAppCompatActivity's interactive sign-in does that).
 */
public class BaseGameActionActivity extends AppCompatActivity {
    static private final String TAG = "BaseGameActionActivity";

    private GamesSignInApiClient mApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiClient = new GamesSignInApiClient(this);
        mApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
                onSignInSucceeded();
            }

            @Override
            public void onConnectionSuspended(int cause) {
                // This client is never suspended: it holds no service connection.
            }
        });
        mApiClient.registerConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                onSignInFailed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mApiClient.disconnect();
    }

    /** Called when no account is signed in with the games scopes. */
    public void onSignInFailed() {
    }

    /** Called when the games sign-in succeeded; getApiClient() is connected then. */
    public void onSignInSucceeded() {
    }

    public boolean isSignedIn() {
        return mApiClient != null && mApiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    /**
     * A GoogleApiClient whose connection is the games sign-in: connecting runs a silent sign-in with
     * the games options, and the client stays connected while that succeeded. It holds no other API.
     */
    private static class GamesSignInApiClient extends GoogleApiClient {
        private final Context mContext;
        private final ArrayList<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<>();
        private final ArrayList<OnConnectionFailedListener> mConnectionFailedListeners = new ArrayList<>();
        private boolean mConnected = false;
        private boolean mConnecting = false;

        GamesSignInApiClient(Context context) {
            mContext = context.getApplicationContext();
        }

        private Task<GoogleSignInAccount> silentSignIn() {
            return GoogleSignIn.getClient(mContext, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn();
        }

        /** Records the outcome and tells the registered callbacks or listeners. */
        private ConnectionResult onSignInResult(boolean signedIn) {
            mConnecting = false;
            mConnected = signedIn;
            if (signedIn) {
                for (ConnectionCallbacks callbacks : new ArrayList<>(mConnectionCallbacks)) {
                    callbacks.onConnected(null);
                }
                return ConnectionResult.RESULT_SUCCESS;
            }
            ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
            for (OnConnectionFailedListener listener : new ArrayList<>(mConnectionFailedListeners)) {
                listener.onConnectionFailed(result);
            }
            return result;
        }

        @Override
        public void connect() {
            if (mConnected || mConnecting) {
                return;
            }
            mConnecting = true;
            silentSignIn().addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    // A disconnect while signing in drops the outcome.
                    if (mConnecting) {
                        onSignInResult(task.isSuccessful());
                    }
                }
            });
        }

        /** Not on the main thread. */
        @Override
        public ConnectionResult blockingConnect() {
            mConnecting = true;
            try {
                Tasks.await(silentSignIn());
                return onSignInResult(true);
            } catch (ExecutionException | InterruptedException e) {
                return onSignInResult(false);
            }
        }

        /** Not on the main thread. */
        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            mConnecting = true;
            try {
                Tasks.await(silentSignIn(), timeout, unit);
                return onSignInResult(true);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                return onSignInResult(false);
            }
        }

        @Override
        public void disconnect() {
            mConnected = false;
            mConnecting = false;
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            throw new UnsupportedOperationException("This client keeps no default account of its own");
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
            throw new IllegalStateException("This client is not auto-managed");
        }

        @Override
        public boolean isConnected() {
            return mConnected;
        }

        @Override
        public boolean isConnecting() {
            return mConnecting;
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return false;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            throw new IllegalArgumentException("This client holds no API");
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks.add(callbacks);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
            return mConnectionCallbacks.contains(callbacks);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks.remove(callbacks);
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
            mConnectionFailedListeners.add(listener);
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return mConnectionFailedListeners.contains(listener);
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
            mConnectionFailedListeners.remove(listener);
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.append(prefix).append(TAG).append(" connected=").append(String.valueOf(mConnected))
                    .append(" connecting=").println(mConnecting);
        }
    }
}
