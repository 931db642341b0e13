/*
 * Response carrying a list of ChatMessage entries; the list stays null unless set.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.ChatMessage;

import java.util.List;

public class ChatMessageHistoryListResp extends BaseResp {
    List<ChatMessage> messages;

    public List<ChatMessage> getMessages() {
        return messages;
    }
}
