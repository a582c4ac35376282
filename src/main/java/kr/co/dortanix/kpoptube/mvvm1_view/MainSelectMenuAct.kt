/*
 * Shows the main menu screen and opens one of two screens depending on which row the user taps.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PMainAct
import kr.co.dortanix.kpoptube.mvvm1_view.face.SelectImageAzActivity

class MainSelectMenuAct : PMainAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main_select_menu)

        pSetAd(false, false)
        pSetInitMainCreate()

        // The channel row starts KpopAct with a plain intent that carries no extras.
        findViewById<RelativeLayout>(R.id.rlChannel).setOnClickListener {
            val intent = Intent(this, KpopAct::class.java)
            startActivity(intent)
        }

        // The look-alike row opens SelectImageAzActivity the same way, passing no data.
        findViewById<RelativeLayout>(R.id.rlLooksLike).setOnClickListener {
            val intent = Intent(this, SelectImageAzActivity::class.java)
            startActivity(intent)
        }

    }

}
