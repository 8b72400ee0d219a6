/*
 * Wraps the share text in a nested ShareContent held under dictValueObject, so readers go through
 * getDictValueObject() first and must handle null there.
 */
package com.norronor.portal.bean;

/**
 * Share text for an H5 page: title, content and link.
 */
public class H5SshareContent {

    private ShareContent dictValueObject;

    public ShareContent getDictValueObject() {
        return dictValueObject;
    }

    public void setDictValueObject(ShareContent dictValueObject) {
        this.dictValueObject = dictValueObject;
    }

    /**
     * Three plain strings; any of them is null when the reply omits it.
     */
    public static class ShareContent {

        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
