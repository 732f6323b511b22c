package com.draroza.library.bean;

import java.util.List;

/** The VIN recognition answer: an error message, or the number of read lines and the lines read. */
public class VinCodeResultEntity {
    private String error_msg;
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public String getError_msg() {
        return error_msg;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
