/*
 * Event type with no fields or constructor, so its class is its only content.
 */
package com.raltedex.live.event;

public class EPayWebViewClose
{
}
