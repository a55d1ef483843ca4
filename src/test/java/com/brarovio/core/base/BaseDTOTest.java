/*
 * Checks BaseDTO.merge across two DTO classes that share the fields id and searchSuggestion. A set
 * value is copied, and a null one leaves the target's value in place.
 */
package com.brarovio.core.base;

import com.brarovio.qaselenium.dto.MongoSearchsuggestionDTO;
import com.brarovio.qaselenium.dto.SuggestionDTO;

import junit.framework.TestCase;

public class BaseDTOTest extends TestCase
{
    public void testMergeCopiesSetValuesAndSkipsNull()
    {
        MongoSearchsuggestionDTO mongo = new MongoSearchsuggestionDTO();
        mongo.setId( 4 );
        SuggestionDTO dto = new SuggestionDTO();
        dto.setSearchSuggestion( "kept" );
        // mongo's searchSuggestion is still null here, so only id 4 is copied and "kept" survives.
        dto.merge( mongo );
        assertEquals( 4, dto.getId() );
        assertEquals( "kept", dto.getSearchSuggestion() );
        mongo.setSearchSuggestion( "copied" );
        dto.merge( mongo );
        assertEquals( "copied", dto.getSearchSuggestion() );
    }
}
