// Stand-in for the NetEase NRTC video render, written for this project.
package com.netease.nrtc.video.render;

/** A view that shows a video stream; the stand-in has none to show. */
public interface IVideoRender {
}
