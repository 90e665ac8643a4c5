package com.tellenix.bean.eventbusmsg;

/** Posted on the EventBus when downloaded videos were deleted. */
public class VideoDeleteMessage {
}
