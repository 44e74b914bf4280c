/*
 * Adds an int chat_image and a message string to BaseResponse, each with a plain getter and setter
 * that has no checks, so unset values stay 0 and null.
 */
package com.raltedex.live.module.chat.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class CheckChatPermissionResponse extends BaseResponse {
    private int chat_image;
    private String chat_image_message;

    public int getChat_image() {
        return chat_image;
    }

    public void setChat_image(int chat_image) {
        this.chat_image = chat_image;
    }

    public String getChat_image_message() {
        return chat_image_message;
    }

    public void setChat_image_message(String chat_image_message) {
        this.chat_image_message = chat_image_message;
    }
}
