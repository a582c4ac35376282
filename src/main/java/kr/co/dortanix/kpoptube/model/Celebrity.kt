/*
 * Looks up a celebrity by birth year and sex from two fixed tables keyed by year, where each value
 * holds two names: the first in Korean and the second in English or romanized form. Both tables
 * are filled once in the companion's init block, and the two public finders share one key check.
 * When the exact year is missing, a finder first sends years outside its table's range to the
 * nearest end. Otherwise it steps down one year at a time, up to 20 steps, and returns the first
 * earlier year it finds.
 */
package kr.co.dortanix.kpoptube.model

class Celebrity {

    companion object {
        /**
         * Both maps start empty and are replaced in the init block below, so they hold their
         * entries before either finder runs; each year maps to at most one entry.
         */
        private var maleYearHashMap = HashMap<Int, Array<String>>()
        private var femaleYearHashMap = HashMap<Int, Array<String>>()

        init {
            maleYearHashMap = hashMapOf(
                //1998 - 맨위 (가장 어린것만 해당)
                Pair(1998, arrayOf("샘김", "Sam Kim")),
                Pair(1997, arrayOf("BTS 정국", "BTS Jun Jungkook")),
                Pair(1996, arrayOf("악동뮤지션 이찬혁", "AKMU Lee Chan-hyuk")),
                Pair(1995, arrayOf("BTS 뷔", "BTS V")),
                Pair(1994, arrayOf("BTS RM", "BTS RM")),
                Pair(1993, arrayOf("BTS 슈가", "BTS SUGA")),
                Pair(1992, arrayOf("EXO 백현", "EXO BAEKHYUN")),
                Pair(1991, arrayOf("SHINee 민호", "SHINee Min-ho")),
                Pair(1988, arrayOf("지드래곤", "BIGBANG GD")),
                Pair(1987, arrayOf("박재범", "Jay Park")),

                Pair(1982, arrayOf("비(RAIN)", "RAIN")),
                Pair(1981, arrayOf("강동원", "actor Gang Dong Won")),
                Pair(1979, arrayOf("성시경", "Sung Si Kyung")),
                Pair(1978, arrayOf("하정우", "actor Ha Jung Woo")),
                Pair(1977, arrayOf("싸이", "PSY")),
                Pair(1976, arrayOf("차태현", "actor Cha Tae Hyun")),
                Pair(1975, arrayOf("배우 이선균", "actor Lee Sun-kyun")),
                Pair(1974, arrayOf("배우 신하균", "actor Sin Ha Gyun")),
                Pair(1973, arrayOf("배우 이정재", "actor Lee Jung-Jae")),
                Pair(1970, arrayOf("이병헌", "Lee Byung-hun")),
                Pair(1971, arrayOf("JYP 박진영", "JYP Park Jin-young")),
                Pair(1969, arrayOf("배우 유준상", "actor Yu Jun-Sang")),
                Pair(1968, arrayOf("배우 설경구", "actor Seol Gyeong-gu")),
                Pair(1967, arrayOf("배우 송강호", "actor Song Kang-ho")),
                Pair(1964, arrayOf("배우 한석규", "actor Han Seok-gyu.")),
                Pair(1962, arrayOf("배우 최민식", "actor Choi Min-sik"))
            )

            femaleYearHashMap = hashMapOf(
                Pair(1999, arrayOf("트와이스 쯔위", "TWICE TZUYU")),
                Pair(1997, arrayOf("블랙핑크 리사", "BLACKPINK LISA")),
                Pair(1996, arrayOf("블랙핑크 제니", "BLACKPINK JENNIE")),
                Pair(1995, arrayOf("블랙핑크 지수", "BLACKPINK JISOO")),
                Pair(1994, arrayOf("수지", "SUZY")),
                Pair(1993, arrayOf("아이유", "IU")),
                Pair(1992, arrayOf("선미", "SUNMI")),
                Pair(1991, arrayOf("레드벨벳 아이린", "Red Velvet IRENE")),
                Pair(1989, arrayOf("소녀시대 태연", "TAEYEON")),
                Pair(1988, arrayOf("제시", "Jessi")),

                Pair(1975, arrayOf("배우 한고은", "Actress Han Go-eun")),
                Pair(1973, arrayOf("배우 전도연", "Actress Jeon Do-yeon")),
                Pair(1972, arrayOf("배우 고소영", "Actress Go So-young")),
                Pair(1971, arrayOf("배우 이영애", "Actress Lee Young-ae")),
                Pair(1970, arrayOf("배우 김혜수", "Actress Kim Hye-soo")),
                Pair(1967, arrayOf("배우 김희애", "Actress Kim Hee-ae")),
                Pair(1965, arrayOf("배우 전인화", "Actress Jeon In-hwa")),
                Pair(1964, arrayOf("배우 견미리", "Actress Gyun Mi-ri"))
            )
        }

        @JvmStatic
        fun findFemaleByKey(key: Int): Array<String>? {
            //key가 있으면 바로 반환한다.
            if (femaleYearHashMap.containsKey(key)) {
                var flagHaveValue = getMapFromKey(key, femaleYearHashMap)
                if (flagHaveValue) return femaleYearHashMap.get(key)
            } else {
                //key가 없다면 여기로 들어옴.
                //한 살씩 줄여가며 최대 20번까지 가까운 key를 찾는다.
                var goodKey = key
                // The loop makes at most 20 attempts; for example, female 1980 checks 1979, 1978,
                // 1977 and 1976, then finds 1975 on the fifth step and returns that entry.
                for (i in 20 downTo 1) {
                    //1964*, 1999*, 에 대한 예외처리.
                    if(key < 1964) return femaleYearHashMap.get(1964)
                    if(key > 1999) return  femaleYearHashMap.get(1999)

                    // The decrement comes before the lookup because the exact key is already known
                    // to be missing; only earlier years are searched, never later ones, so a gap
                    // year always resolves to an older entry.
                    goodKey--
                    var flagHaveValue = getMapFromKey(goodKey, femaleYearHashMap)
                    if (flagHaveValue) return femaleYearHashMap.get(goodKey)

                }
            }
            // This is reached only when no earlier year lies within 20 steps of the key.
            return null
        }

        /**
         * This is the same lookup as findFemaleByKey over the male table, whose ends are 1962 and
         * 1998; for example, 1984 steps to 1983 and then finds 1982.
         */
        @JvmStatic
        fun findMaleByKey(key: Int): Array<String>? {

            if (maleYearHashMap.containsKey(key)) {
                var flagHaveValue = getMapFromKey(key, maleYearHashMap)
                if (flagHaveValue) return maleYearHashMap.get(key)
            } else {
                var goodKey = key
                for (i in 20 downTo 1) {
                    if(key < 1962) return maleYearHashMap.get(1962)
                    if(key > 1998) return  maleYearHashMap.get(1998)

                    goodKey--
                    var flagHaveValue = getMapFromKey(goodKey, maleYearHashMap)
                    if (flagHaveValue) return maleYearHashMap.get(goodKey)

                }
            }
            return null
        }

        //해시맵의 키 중에 year가 있는지 확인한다.
        private fun getMapFromKey(year: Int, hashMap: HashMap<Int, Array<String>>): Boolean {
            // This is a linear scan of the keys that gives the same answer as containsKey: true
            // only on an exact match.
            for (key in hashMap.keys) {
                if (key == year) return true
            }
            return false
        }

    }

}
