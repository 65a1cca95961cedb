// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.lucene;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Full-text search over the text messages that MsgService holds for the account. */
public class LuceneService {
    private final MsgService messages;

    public LuceneService(String account) {
        messages = new MsgService(account);
    }

    /** Text hits, newest first. */
    private List<IMMessage> hits(String text) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : messages.queryAllBlock()) {
            if (m.getMsgType() == MsgTypeEnum.text && MsgService.matches(m.getContent(), text)) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** One record per session with hits (latest hit, hit count), latest session first; limit < 0: all. */
    public List<MsgIndexRecord> searchAllSessionBlock(String text, int limit) {
        Map<String, List<IMMessage>> bySession = new LinkedHashMap<>();
        for (IMMessage m : hits(text)) {
            String key = m.getSessionType() + "/" + m.getSessionId();
            if (!bySession.containsKey(key)) {
                bySession.put(key, new ArrayList<IMMessage>());
            }
            bySession.get(key).add(m);
        }
        List<MsgIndexRecord> out = new ArrayList<>();
        for (List<IMMessage> list : bySession.values()) {
            if (limit >= 0 && out.size() >= limit) {
                break;
            }
            out.add(new MsgIndexRecord(list.get(0), list.size()));
        }
        return out;
    }

    /** One record per hit in the session, newest first. */
    public List<MsgIndexRecord> searchSessionBlock(String text, SessionTypeEnum type, String sessionId) {
        return searchSessionNextPageBlock(text, type, sessionId, null, -1);
    }

    /** The hits older than anchor, at most limit (limit < 0: all). */
    public List<MsgIndexRecord> searchSessionNextPageBlock(String text, SessionTypeEnum type, String sessionId,
                                                          MsgIndexRecord anchor, int limit) {
        List<MsgIndexRecord> out = new ArrayList<>();
        for (IMMessage m : hits(text)) {
            if (m.getSessionType() != type || !m.getSessionId().equals(sessionId)
                    || (anchor != null && m.getTime() >= anchor.getMessage().getTime())) {
                continue;
            }
            if (limit >= 0 && out.size() >= limit) {
                break;
            }
            out.add(new MsgIndexRecord(m, 1));
        }
        return out;
    }
}
