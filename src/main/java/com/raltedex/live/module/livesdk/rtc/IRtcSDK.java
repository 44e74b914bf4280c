/*
 * Declares a real-time voice room: enable or mute the mic and the remote audio, join and quit a
 * room, switch between anchor and audience, and read the state none, joining or in_room. Join
 * results, quitting, role switches, state changes and per-user volume and audio availability are
 * reported through FStream callback interfaces.
 */
package com.raltedex.live.module.livesdk.rtc;

import com.sd.lib.stream.FStream;

/**
 * 实时音视频（连麦房间）SDK，回调通过FStream发给tag与SDK相同的监听者
 */
public interface IRtcSDK
{
    void enableMic(boolean enable);

    void enableAudio(boolean enable);

    /**
     * 进入房间，结果通过{@link JoinRoomCallback}通知
     *
     * @param callback 本次进房的回调，可以为null
     */
    void joinRoom(JoinRoomCallback callback);

    void quitRoom();

    void switchRole(RTCRole role);

    State getState();

    void destroy();

    enum RTCRole
    {
        anchor,
        audience
    }

    /**
     * State and role are separate, so a user who is in_room can be either anchor or audience.
     */
    enum State
    {
        none,
        joining,
        in_room
    }

    /**
     * A view of one room user's id, volume and audio availability, passed to the volume and
     * audio-availability callbacks.
     */
    interface RoomUser
    {
        String getUserId();

        int getVolume();

        boolean isAudioAvailable();
    }

    interface JoinRoomCallback extends FStream
    {
        void onJoinRoomSuccess();

        void onJoinRoomError(int code, String desc);
    }

    interface QuitRoomCallback extends FStream
    {
        void onQuitRoom();
    }

    interface SwitchRoleCallback extends FStream
    {
        void onSwitchRole(RTCRole role);
    }

    interface StateChangeCallback extends FStream
    {
        void onStateChanged(State state);
    }

    interface UserVoiceVolumeCallback extends FStream
    {
        void onUserVoiceVolume(RoomUser roomUser);
    }

    interface UserAudioAvailableCallback extends FStream
    {
        void onUserAudioAvailable(RoomUser roomUser);
    }
}
