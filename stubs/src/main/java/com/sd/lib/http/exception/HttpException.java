// Stand-in for the com.sd.lib http library: a request failure.
package com.sd.lib.http.exception;

public class HttpException extends Exception
{
    public HttpException(String message)
    {
        super(message);
    }

    public HttpException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
