/*
 * Pairs each display label with a channel identifier string, so callers pick a channel by constant
 * and read both its shown name and its id from it.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.enumerate

enum class EnChannels(val channelName:String, val channelId:String) {

    ARTIST("ARTIST", ""),
    BIG_HIT("BIG HIT", "UC3IZKseVpdzPSBaWxBxundA"),
    BTS("BTS", "UCLkAepWjdylmXSltofFvsYQ"),
    BLACK_PINK("BLACK PINK", "UCOmHUn--16B90oW2L6FRR3A"),
    JYP_ENT("JYP ENT", "UCaO6TYtlC8U5ttz62hTrZgg"),
    _1THEK("1THEK", "UCweOkPb1wVVH0Q0Tlj4a5Pw"),
    SM_TOWN("SM TOWN", "UCEf_Bc-KVd7onSeifS3py9g"),
    PSY("PSY", "UCrDkAvwZum-UTjHmzDI2iIw"),
    RED_VELVET("RED VELVET", "UCk9GmdlDTBfgGRb7vXeRMoQ"),
    STONE_MUSIC("STONE MUSIC", "UC_pwIXKXNm5KGhdEVzmY60A"),
}
