// Stand-in for a decoded SVGA animation (the player is not served here): its canvas size, frame
// rate and frame count; the sprites and images are not kept, since nothing is drawn.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SVGAVideoEntity
{
    private final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private List<File> audioList = new ArrayList<>();

    SVGAVideoEntity(double width, double height, int fps, int frames)
    {
        this.videoSize = new SVGARect(width, height);
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize()
    {
        return videoSize;
    }

    int getFPS()
    {
        return fps;
    }

    int getFrames()
    {
        return frames;
    }
}
