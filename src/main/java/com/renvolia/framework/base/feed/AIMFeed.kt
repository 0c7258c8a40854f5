package com.renvolia.framework.base.feed

/**
 * Class for dealing with a basic feed
 *
 * @see AIMFeedHandlerType
 */
abstract class AIMFeed<DataType>(open var feedConfig: AIMFeedConfig) : AIMFeedHandlerType<DataType>
