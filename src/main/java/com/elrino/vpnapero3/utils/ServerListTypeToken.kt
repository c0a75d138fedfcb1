package com.elrino.vpnapero3.utils

import com.elrino.vpnapero3.model.ServerVip
import com.google.gson.reflect.TypeToken

/** The Gson type of the VIP server list (list_server_vip). */
class ServerListTypeToken : TypeToken<ArrayList<ServerVip>>()
