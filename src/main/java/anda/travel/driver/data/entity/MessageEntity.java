package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): a message of the message centre, with the fields of a pushed message.
 */
public class MessageEntity extends AndaMessageEntity {
}
