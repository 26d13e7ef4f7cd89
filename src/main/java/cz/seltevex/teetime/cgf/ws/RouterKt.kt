package cz.seltevex.teetime.cgf.ws
