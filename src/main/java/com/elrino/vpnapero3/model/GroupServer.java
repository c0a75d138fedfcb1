package com.elrino.vpnapero3.model;

import com.elrino.vpnapero3.ui.servers.adapter.ServerListAdapter;

import java.util.List;

/**
 * The servers of one country, shown as one expandable row of the server list.
 */
public class GroupServer {
    public String title;
    public List<Server> listServer;
    public boolean isAll;
    public boolean isExpand;
    public ServerListAdapter subServerAdapter;

    public GroupServer(String title, List<Server> listServer) {
        this.title = title;
        this.listServer = listServer;
    }
}
