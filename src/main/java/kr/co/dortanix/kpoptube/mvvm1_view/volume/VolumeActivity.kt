package kr.co.dortanix.kpoptube.mvvm1_view.volume

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PSubAdAct
import kr.co.dortanix.kpoptube.mvvm4_model.volume.AudioType
import kr.co.dortanix.kpoptube.mvvm4_model.volume.AudioTypeEntitiy
import kr.co.dortanix.neobase.util.ULog

/**
 * One control per AudioType stream: a label with the stream's name and level, and a SeekBar that
 * shows the stream's volume and sets it through AudioManager as it is dragged.
 */
class VolumeActivity : PSubAdAct() {

    private lateinit var audioManager: AudioManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_volume)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val llVolumeContainer = findViewById<LinearLayout>(R.id.llVolumeContainer)!!
        for (audioType in AudioType.values()) {
            val entity = AudioTypeEntitiy()
            entity.typeName = getString(audioType.displayNameResource)
            entity.streamName = audioType.audioStreamName
            addVolumeControl(llVolumeContainer, entity)
        }
    }

    private fun addVolumeControl(parent: LinearLayout, entity: AudioTypeEntitiy) {
        val item = LayoutInflater.from(this).inflate(R.layout.item_volume, parent, false)
        val tvVolumeLabel = item.findViewById<TextView>(R.id.tvVolumeLabel)!!
        val sbVolume = item.findViewById<SeekBar>(R.id.sbVolume)!!

        sbVolume.max = audioManager.getStreamMaxVolume(entity.streamName)
        sbVolume.progress = audioManager.getStreamVolume(entity.streamName)
        tvVolumeLabel.text = getLabel(entity.typeName, sbVolume.progress, sbVolume.max)

        sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        // Flags 0: no system volume panel and no sound.
                        audioManager.setStreamVolume(entity.streamName, progress, 0)
                    } catch (e: SecurityException) {
                        // Changing some streams while Do Not Disturb is on needs a permission the
                        // app lacks; the bar then goes back to the stream's real level.
                        ULog.e("setStreamVolume", entity.typeName, e.message)
                    }
                    seekBar.progress = audioManager.getStreamVolume(entity.streamName)
                }
                tvVolumeLabel.text = getLabel(entity.typeName, seekBar.progress, seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        parent.addView(item)
    }

    private fun getLabel(typeName: String, volume: Int, max: Int): String = "$typeName  $volume / $max"
}
