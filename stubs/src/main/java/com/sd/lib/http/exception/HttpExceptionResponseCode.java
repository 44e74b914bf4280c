// Stand-in for the com.sd.lib http library: a response with a non-2xx status code.
package com.sd.lib.http.exception;

public class HttpExceptionResponseCode extends HttpException
{
    private final int mCode;

    public HttpExceptionResponseCode(int code)
    {
        super("response code:" + code);
        mCode = code;
    }

    public int getCode()
    {
        return mCode;
    }
}
