/*
 * Holds one comment's content, timestamp and user as strings, readable only through getters.
 */
package meldarix.comment;

public class CommentBean {
    private String content;
    private String timestamp;
    private String user;

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUser() {
        return user;
    }
}
