/*
 * Holds the string CAT_LIST and builds a fixed list of thirty entries with ids 0 to 29. Each entry
 * is a fresh DataBean with an empty title and type "0".
 */
package com.jalneren.us.cat

import com.jalneren.cataidog.code.bean.DataBean

object Contact {
    val CAT_LIST="cat_list"

    /**
     * Returns a new list on each call, so callers may change it without affecting later calls.
     */
    fun getListData(): ArrayList<DataBean> {
        val listData = ArrayList<DataBean>()
        // Entries 0 to 5 keep typeLock at its default "0", and entries 6 to 29 pass "1". Each path
        // is either a scene name or the id as text.
        listData.add(DataBean(0, "", "0", "scene_20"))
        listData.add(DataBean(1, "", "0", "scene_24"))
        listData.add(DataBean(2, "", "0", "2"))
        listData.add(DataBean(3, "", "0", "3"))
        listData.add(DataBean(4, "", "0", "4"))
        listData.add(DataBean(5, "", "0", "5"))
        listData.add(DataBean(6, "", "0", "6","1"))
        listData.add(DataBean(7, "", "0", "7","1"))
        listData.add(DataBean(8, "", "0", "8","1"))
        listData.add(DataBean(9, "", "0", "9","1"))
        listData.add(DataBean(10, "", "0", "10","1"))
        listData.add(DataBean(11, "", "0", "11","1"))
        listData.add(DataBean(12, "", "0", "12","1"))
        listData.add(DataBean(13, "", "0", "13","1"))
        listData.add(DataBean(14, "", "0", "14","1"))
        listData.add(DataBean(15, "", "0", "15","1"))
        listData.add(DataBean(16, "", "0", "16","1"))
        listData.add(DataBean(17, "", "0", "17","1"))
        listData.add(DataBean(18, "", "0", "18","1"))
        listData.add(DataBean(19, "", "0", "19","1"))
        // From id 20 on, paths are scene names again, and their numbers are not in order.
        listData.add(DataBean(20, "", "0", "scene_1","1"))
        listData.add(DataBean(21, "", "0", "scene_3","1"))
        listData.add(DataBean(22, "", "0", "scene_19","1"))
        listData.add(DataBean(23, "", "0", "scene_13","1"))
        listData.add(DataBean(24, "", "0", "scene_14","1"))

        listData.add(DataBean(25, "", "0", "scene_7","1"))
        listData.add(DataBean(26, "", "0", "scene_15","1"))
        listData.add(DataBean(27, "", "0", "scene_9","1"))
        listData.add(DataBean(28, "", "0", "scene_10","1"))
        listData.add(DataBean(29, "", "0", "scene_11","1"))
        return listData
    }
}
