package com.elrino.vpnapero3.ui.servers

import androidx.lifecycle.MutableLiveData
import com.elrino.vpnapero3.core.DisposableViewModel
import com.elrino.vpnapero3.model.GroupServer
import com.elrino.vpnapero3.model.Server
import java.util.Locale

/**
 * The server list screen: the selected tab (2 free, 3 VIP; the tab bars write selectedType and
 * the fragment observes it), the servers of that tab grouped by country, and
 * the keyword filter over the groups.
 */
class ServersViewModel : DisposableViewModel() {
    @JvmField
    val selectedType = MutableLiveData(2)
    val groupsLiveData = MutableLiveData<List<GroupServer>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    private var servers: List<Server> = ArrayList()
    private var groups: List<GroupServer> = ArrayList()

    fun changeTab() {
        selectedType.value = if (selectedType.value == 2) 3 else 2
    }

    fun servers(): List<Server> = servers

    /** Groups the servers by country, in their order, and publishes the groups. */
    fun setServers(list: List<Server>, isAll: Boolean) {
        servers = list
        groups = list.groupBy { it.countryLong }.map { (country, inCountry) ->
            GroupServer(country, inCountry.toMutableList()).also { it.isAll = isAll }
        }
        loadingLiveData.postValue(false)
        groupsLiveData.postValue(groups)
    }

    /** Publishes the groups whose country contains the keyword; an empty keyword gives them all. */
    fun filter(keyword: String) {
        groupsLiveData.postValue(groups.filter { it.title?.lowercase(Locale.getDefault())?.contains(keyword) == true })
    }
}
