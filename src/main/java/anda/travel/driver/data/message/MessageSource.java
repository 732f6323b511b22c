/*
 * Declares two message calls. MessageRepository's readMessage emits 1 when the read status is
 * saved, and 0 for null or a failed save.
 */
package anda.travel.driver.data.message;

import anda.travel.driver.data.entity.AndaMessageEntity;

import java.util.List;

import rx.Observable;

/**
 * The messages kept on the device.
 */
public interface MessageSource {
    Observable<List<AndaMessageEntity>> getUnreadMessage();

    Observable<Integer> readMessage(AndaMessageEntity entity);
}
