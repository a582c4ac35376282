/*
 * Compile-time String constants for YouTube access: one encoded key value and YouTube channel IDs.
 * Being const, each value is inlined wherever it is referenced.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.constants

const val ENC_YOUTUBE_KEY = "U9zXL4FZflDNudG28Z0sFeu/D5Me38z405NjhkYErHZlKuVwEj7SW1ofJHFvitTh"

/**
 * Each channel ID is a 24-character string beginning with "UC".
 */
const val CHANNEL_ID_1THEK = "UCweOkPb1wVVH0Q0Tlj4a5Pw"
const val CHANNEL_ID_BIG_HIT = "UC3IZKseVpdzPSBaWxBxundA"
const val CHANNEL_ID_BLACKPINK = "UCOmHUn--16B90oW2L6FRR3A"
const val CHANNEL_ID_BTS = "UCLkAepWjdylmXSltofFvsYQ"
const val CHANNEL_ID_JYP_ENT = "UCaO6TYtlC8U5ttz62hTrZgg"
const val CHANNEL_ID_PSY = "UCrDkAvwZum-UTjHmzDI2iIw"
const val CHANNEL_ID_RED_VELVET = "UCk9GmdlDTBfgGRb7vXeRMoQ"
const val CHANNEL_ID_SM_TOWN = "UCEf_Bc-KVd7onSeifS3py9g"
const val CHANNEL_ID_STONE_MUSIC = "UC_pwIXKXNm5KGhdEVzmY60A"
