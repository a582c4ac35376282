package kr.co.dortanix.neobase;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the fragment-hosting activities (adlib AdBaseFragActivity).
 */
public class BaseFragActivity extends FragmentActivity {
}
