// Stand-in for the com.sd.lib http library: a response body that could not be parsed.
package com.sd.lib.http.exception;

public class HttpExceptionParseResponse extends HttpException
{
    public HttpExceptionParseResponse(String message)
    {
        super(message);
    }
}
